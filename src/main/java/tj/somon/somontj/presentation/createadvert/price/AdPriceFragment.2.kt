package tj.somon.somontj.presentation.createadvert.price
