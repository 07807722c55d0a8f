package tj.somon.somontj.model.data.room
